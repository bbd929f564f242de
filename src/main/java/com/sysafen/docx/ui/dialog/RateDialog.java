/*
 * Five-star rating dialog. Every star tap sets the show-rate flag in SharePre to true and then
 * closes the dialog. Stars one to three show a thank-you toast, while stars four and five call
 * AppUtils.openRate instead. The close icon dismisses the dialog without touching the flag.
 * showDialog builds and shows a new instance in one call.
 */
package com.sysafen.docx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.sysafen.docx.R;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.utils.AppUtils;

public class RateDialog extends Dialog {

    private ImageView imgDialogRateClose;
    private ImageView imgRate1;
    private ImageView imgRate2;
    private ImageView imgRate3;
    private ImageView imgRate4;
    private ImageView imgRate5;

    /**
     * Only keeps the context; the layout and listeners are set up in onCreate, which the platform
     * calls when the dialog is first shown.
     */
    public RateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_rate);

        imgDialogRateClose = findViewById(R.id.img_dialog_rate__close);
        imgRate1 = findViewById(R.id.img_star_1);
        imgRate2 = findViewById(R.id.img_star_2);
        imgRate3 = findViewById(R.id.img_star_3);
        imgRate4 = findViewById(R.id.img_star_4);
        imgRate5 = findViewById(R.id.img_star_5);

        imgDialogRateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Ratings of one to three stay inside the app: the flag is set, a toast is shown and the
        // dialog closes.
        imgRate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePre.getInstance(getContext()).setShowRate(true);
                Toast.makeText(getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        imgRate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePre.getInstance(getContext()).setShowRate(true);
                Toast.makeText(getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        imgRate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePre.getInstance(getContext()).setShowRate(true);
                Toast.makeText(getContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        // Ratings of four and five store the flag before calling AppUtils.openRate, so the flag is
        // saved even if opening the rating page throws and dismiss is never reached.
        imgRate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePre.getInstance(getContext()).setShowRate(true);
                AppUtils.openRate(getContext());
                dismiss();
            }
        });

        imgRate5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePre.getInstance(getContext()).setShowRate(true);
                AppUtils.openRate(getContext());
                dismiss();
            }
        });
    }

    /**
     * Each call creates a separate dialog, so calling it twice shows two dialogs.
     */
    public static void showDialog(Context context) {
        new RateDialog(context).show();
    }
}
