/*
 * Stand-in for the PDF view pager library (not served by any registry here; the platform's PDF
 * renderer does not run under Robolectric): one plain
 * placeholder page ("Page N of M") per page of a PDF in the app's cache folder, the page count read
 * from the file; the pages are not rendered.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    /** A page object of the file; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Context context;
    private int pageCount;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        try {
            byte[] pdf = Files.readAllBytes(new File(context.getCacheDir(), fileName).toPath());
            Matcher matcher = PAGE.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
            while (matcher.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText("Page " + (position + 1) + " of " + pageCount);
        page.setGravity(Gravity.CENTER);
        page.setTextSize(24);
        page.setTextColor(Color.DKGRAY);
        page.setBackgroundColor(Color.WHITE);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The stand-in holds no renderer, so there is nothing to release. */
    public void close() {
    }
}
