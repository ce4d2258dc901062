package app.ads

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity
import id.zelory.compressor.Compressor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class HistoryImageLoader(
    private val activity: HistoryChatActivity,
    private val imageUri: Uri,
    private val message: String
) {
    /**
     * Copies the image to a cache file, compresses it, re-encodes it as JPEG at quality 80, and
     * sends it as single-line Base64. Any Exception shows an error reply and re-enables input.
     */
    suspend fun load() {
        try {

            val inputStream = activity.contentResolver.openInputStream(imageUri)
            val tempFile = File.createTempFile("temp_image", ".jpg", activity.cacheDir)
            // A null stream leaves the temp file empty, and that file still goes to compression.
            // Both streams are closed even when the copy fails.
            FileOutputStream(tempFile).use { outputStream -> inputStream.use { it?.copyTo(outputStream, 8192) } }

            val compressedFile = Compressor.compress(activity, tempFile)
            val bitmap = activity.decodeSampledBitmap(Uri.fromFile(compressedFile))
            // Once decoded, neither cache copy is needed again.
            tempFile.delete()
            compressedFile.delete()
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
            val base64Image = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
            HistoryChatActivity.sendChatRequest(activity, message, base64Image)

        } catch (e: Exception) {
            val response = "Failed to load response due to ${e.message}"
            activity.showBotReply(response)
            // Input is re-enabled here only on failure.
            activity.questionInput.isEnabled = true
            activity.sendButton.isEnabled = true
        }
    }
}
