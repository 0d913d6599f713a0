package listener;

import com.sysalor.datasource.pdf.bean.PdfData;

/**
 * The "more" button of a file row.
 */
public interface PdfItemListener {
    void onMoreClick(PdfData item);
}
