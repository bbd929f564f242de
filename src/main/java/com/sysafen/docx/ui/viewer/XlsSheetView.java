package com.sysafen.docx.ui.viewer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sysafen.docx.R;

import jxl.Cell;
import jxl.Sheet;

/**
 * One .xls sheet in its tab, laid out like ExcelFileActivity.parseData lays out an .xlsx sheet:
 * a letter header row, then each sheet row after its number, the first row in bold.
 */
public class XlsSheetView extends TwoDScrollView {

    public XlsSheetView(Context context) {
        super(context);
    }

    public void setSheet(Sheet sheet) {
        Context context = getContext();
        TableLayout tableLayout = new TableLayout(context);

        // As in parseData, only 26 letters exist: columns past Z get an empty header cell.
        char[] alphabet = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        TableRow header = new TableRow(context);
        header.addView(cell(context, "", R.drawable.custom_bg_text_2));
        for (int c = 0; c < sheet.getColumns(); c++) {
            String letter = c < alphabet.length ? String.valueOf(alphabet[c]).toUpperCase() : "";
            header.addView(cell(context, letter, R.drawable.custom_bg_text_2));
        }
        tableLayout.addView(header);

        for (int r = 0; r < sheet.getRows(); r++) {
            TableRow tableRow = new TableRow(context);
            tableRow.addView(cell(context, String.valueOf(r + 1), R.drawable.custom_bg_text_2));
            // Each row is as wide as its own cells, as in parseData.
            for (Cell sheetCell : sheet.getRow(r)) {
                TextView textView = cell(context, sheetCell.getContents(), R.drawable.custom_bg_text);
                if (r == 0) {
                    textView.setTypeface(null, Typeface.BOLD);
                }
                tableRow.addView(textView);
            }
            tableLayout.addView(tableRow);
        }
        addView(tableLayout);
    }

    private static TextView cell(Context context, String text, int background) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(20, 10, 20, 10);
        textView.setBackgroundResource(background);
        return textView;
    }
}
