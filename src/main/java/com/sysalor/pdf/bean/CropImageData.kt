/*
 * Holds an original image's path and its cropped copy's path; being Serializable, it can be put
 * into an Intent or Bundle.
 */
package com.sysalor.pdf.bean

import java.io.Serializable

data class CropImageData(
    var originalImagePath: String,
    var cropImagePath: String
): Serializable
