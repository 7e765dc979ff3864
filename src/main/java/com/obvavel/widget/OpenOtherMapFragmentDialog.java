/*
 * The setters must be called before the dialog is created, because onCreateDialog reads items,
 * location and listener then. Tapping a row passes that row's text and the stored destination to
 * the listener. The cancel button only dismisses the dialog.
 */
package com.obvavel.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 已安装地图应用的列表，点中后把地图名和目的地（纬度、经度、地址）交给监听者去导航。
 */
public class OpenOtherMapFragmentDialog extends DialogFragment {

    public interface OnOpenMapListener {
        void openOtherMap(String mapName, double latitude, double longitude, String address);
    }

    /**
     * Each entry is both the row label and the map name passed on when it is tapped.
     */
    private String[] items = new String[0];
    private OnOpenMapListener listener;
    /**
     * These coordinates stay 0.0 when setLocation is not called.
     */
    private double longitude;
    private double latitude;
    private String address;

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setListener(OnOpenMapListener listener) {
        this.listener = listener;
    }

    /**
     * Takes longitude first, while the listener receives latitude first.
     */
    public void setLocation(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // items[which] is the label of the tapped row, and the coordinates are
                            // passed in the listener's order: latitude, then longitude.
                            listener.openOtherMap(items[which], latitude, longitude, address);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
