/*
 * Runs camera frames through the ML Kit barcode scanner and passes each decoded raw value to the
 * listener callback. Scanning is asynchronous, so the frame stays open until the scan task
 * completes, whether it succeeds or fails.
 */
package com.valroto.foxfast.universal.model

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(private val barcodeListener: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val scanner = BarcodeScanning.getClient()

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            scanner.process(image)
                .addOnSuccessListener {
                    // A frame with several barcodes calls the listener once per barcode, and a
                    // barcode without a raw value arrives as an empty string.
                    it.forEach { barcode ->
                        barcodeListener(barcode.rawValue ?: "")
                    }
                }
                .addOnFailureListener {
                    // Failures are ignored; the frame is still closed on completion
                }
                .addOnCompleteListener {
                    // Releasing the frame only here, after the asynchronous scan ends, keeps its
                    // image valid while ML Kit reads it.
                    imageProxy.close()
                }
        }
    }
}
