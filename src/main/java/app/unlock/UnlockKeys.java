package app.unlock;

/**
 * The type a rewarded ad unlocks, one key per gated tool (the same three the subscription screen
 * takes as its source: image to PDF, merge, text extract).
 */
public final class UnlockKeys {
    public static final UnlockKeys INSTANCE = new UnlockKeys();

    public final String getImageToPdfKey() {
        return "image_to_pdf";
    }

    public final String getMergeKey() {
        return "pdf_merge";
    }

    public final String getTextExtractKey() {
        return "text_extract";
    }
}
