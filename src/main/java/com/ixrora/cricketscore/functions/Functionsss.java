/*
 * Static UI helpers that pick a team logo drawable from a code, show an alert built from a custom
 * layout, format epoch-second timestamps as text, and show or hide a loading dialog.
 * displayLoading and closeDialog share the static loadingDialog field, so only the most recent
 * loading dialog is tracked.
 */
package com.ixrora.cricketscore.functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ixrora.cricketscore.R;

public class Functionsss {

    /**
     * Null until displayLoading first runs, and not reset to null after it is dismissed.
     */
    public static Dialog loadingDialog;

    // Maps a team code to its logo drawable, or 0 when there is none
    public static int getFlag(String teamName) {
        // Checks run top to bottom using substring matches, so the first hit wins: a name
        // containing both "dc" and "mi" gets the dc logo. A null name throws NullPointerException.
        if (teamName.toLowerCase().contains("csk"))
            return R.drawable.csk;
        if (teamName.toLowerCase().contains("dc"))
            return R.drawable.dc;
        if (teamName.toLowerCase().contains("kkr"))
            return R.drawable.kkr;
        if (teamName.toLowerCase().contains("mi"))
            return R.drawable.mi;
        // "pb" alone is also enough, so any name containing it maps here if no earlier check
        // matched.
        if (teamName.toLowerCase().contains("pbks") || teamName.toLowerCase().contains("pb"))
            return R.drawable.pbks;
        if (teamName.toLowerCase().contains("rcb"))
            return R.drawable.rcb;
        if (teamName.toLowerCase().contains("rr"))
            return R.drawable.rr;
        if (teamName.toLowerCase().contains("srh"))
            return R.drawable.srh;
        // Unlike the checks above, ind and eng must be the whole name, ignoring case.
        if (teamName.toLowerCase().equalsIgnoreCase("ind"))
            return R.drawable.ind;
        if (teamName.toLowerCase().equalsIgnoreCase("eng"))
            return R.drawable.eng;

        return 0;
    }

    public static void displayAlert(Context context, String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException.
        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        TextView tvMsg = dialogView.findViewById(R.id.tvMsg);
        tvMsg.setText(text);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Okay does the same as Cancel here: it only dismisses the dialog.
        TextView tvOkay = dialogView.findViewById(R.id.tvOkay);

        tvOkay.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.show();
    }

    public static String convertDate(long dateTime) {
        // The input is in seconds, so it is scaled to milliseconds, e.g. 60 becomes 60000.
        dateTime = dateTime * 1000;
        // hh is the 12-hour clock, and a adds the AM/PM marker.
        return DateFormat.format("dd MMM, hh:mm a", dateTime).toString();
    }

    public static String convertDateTime(long dateTime) {
        dateTime = dateTime * 1000;
        return DateFormat.format("EEE, dd MMM, hh:mm a", dateTime).toString();
    }

    /**
     * There is one static slot, so a second call first closes the dialog it replaces, and
     * closeDialog then dismisses the newest one.
     */
    public static void displayLoading(Context con) {
        closeDialog();
//        To add Loading
        loadingDialog = new Dialog(con);
        // The transparent background means only the dialog_loading layout is drawn, not the
        // default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Neither the back button nor a tap outside closes it, so it stays up until closeDialog
        // runs.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void closeDialog() {
        // Any exception thrown by dismiss is caught and ignored, so callers never see a failure
        // from this method.
        try {
            // Does nothing if displayLoading has never run.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }


}
