/*
 * Stand-in for the maker's PDF viewer page-fit option (the stand-in view draws no pages).
 */
package com.sysalor.pdfviewer.util;

public enum FitPolicy {
    WIDTH
}
