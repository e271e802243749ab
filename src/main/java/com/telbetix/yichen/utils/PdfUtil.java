/*
 * Draws a view onto one PDF page of w by h and writes it to accessoryName.pdf under
 * Constants.APP_LOACL_PATH in external storage, deleting any existing file first. The document is
 * closed in every case. After an IOException the stack trace is printed and the File is still
 * returned.
 */
package com.telbetix.yichen.utils;

import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;

import com.telbetix.yichen.app.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfUtil {

    public static File convert(View v, int w, int h, String accessoryName) {
        PdfDocument pdfDocument = new PdfDocument();
        int position = 1;
        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(w, h, position++).create());
        // The view draws with its current layout; it is not measured or laid out here.
        v.draw(page.getCanvas());
        pdfDocument.finishPage(page);

        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory() + File.separator + Constants.APP_LOACL_PATH + "/" + accessoryName + ".pdf";
            file = new File(path);
            file.getParentFile().mkdirs();
            if (file.exists())
                file.delete();

            try (FileOutputStream out = new FileOutputStream(file)) {
                pdfDocument.writeTo(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            pdfDocument.close();
        }
        return file;
    }

}
