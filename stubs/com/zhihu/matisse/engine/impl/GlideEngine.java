/* Stand-in for Matisse's Glide image engine: the plain picker shows no thumbnails, so it loads nothing. */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
