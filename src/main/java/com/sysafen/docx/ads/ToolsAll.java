/*
 * Static helpers for UI and platform calls: a connectivity check, a toast that replaces the
 * previous one, look-ups of resource ids by name, font setup, an installed-package test and
 * opening a store page. Most resource look-ups go through Resources.getIdentifier with the app's
 * package name and a resource type string. The styleable and attr look-ups instead read fields of
 * the generated R class by reflection. The only state kept is the last toast.
 */
package com.sysafen.docx.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToolsAll {

    /**
     * Last toast shown, kept so the next call can cancel it.
     */
    private static Toast myToast;

    public static boolean isNetworkConnected(Context _context) {
        ConnectivityManager cm = (ConnectivityManager)
                _context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    public static void showToast(Context context, String mess) {

        // Cancelling the previous toast first makes a new message replace the old one instead of
        // waiting behind it.
        if (myToast != null) {
            myToast.cancel();
        } else
            myToast = new Toast(context);

        myToast = Toast.makeText(context, mess, Toast.LENGTH_SHORT);
        myToast.show();
    }

    /**
     * The int cast unboxes the reflected value, so a name that is not found (null) throws
     * NullPointerException instead of returning 0.
     */
    public static int getStyleAble(Context context, String r_name) {
        return (int) getResourceId(context, r_name, "styleable");
    }

    /**
     * Expects the named styleable field to hold an int array; a field holding a plain int makes
     * this cast throw ClassCastException.
     */
    public static int[] getStyleableArray(Context context, String r_name) {
        return (int[]) getResourceId(context, r_name, "styleable");
    }

    public static int getAttr(Context context, String r_name) {
        return (int) getResourceId(context, r_name, "attr");
    }

    /**
     * Loads "<package>.R" by name and scans its public nested classes for one whose simple name
     * equals rType, for example "attr". From that class it returns the value of the public static
     * field named r_name. Returns null when the class or field is missing or when reflection
     * throws.
     */
    private static Object getResourceId(Context context, String r_name, String rType) {
        String appPakage = context.getPackageName();
        appPakage += ".R";
        try {
            Class<?> c = Class.forName(appPakage);
            Class<?>[] classes = c.getClasses();
            for (Class<?> cl : classes) {

                if (cl.getSimpleName().equals(rType)) {

                    Field[] fields = cl.getFields();
                    for (Field field : fields) {
                        String fName = field.getName();
                        if (fName.equals(r_name)) {
                            System.out.println(fName);
                            // The field is static, so no instance is passed.
                            return field.get(null);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like the other getIdentifier helpers here, returns 0 when no resource of that name and type
     * exists.
     */
    public static int getBool(Context _context, String id) {
        return _context.getResources().getIdentifier(
                id, "bool", _context.getPackageName());
    }

    /*****************************************************
     * find view ID
     *
     * @param _context Context
     * @param _id_view name of view defined in XML
     * @return int id_view
     */
    public static int findViewId(Context _context, String _id_view) {
        return _context.getResources().getIdentifier(
                _id_view, "id", _context.getPackageName());
    }

    /**********************************************************
     * get ID layout;
     *
     * @return: int id_layout
     */
    public static int getIdLayout(Context _context, String _id_layout) {
        return _context.getResources().getIdentifier(_id_layout, "layout", _context.getPackageName());
    }

    /**********************************************************
     * get ID color;
     *
     * @return: int id_color
     */
    public static int getIdColor(Context _context, String _id_color) {
        return _context.getResources().getIdentifier(_id_color, "color", _context.getPackageName());
    }

    /*************************************************************
     * get ID raw;
     *
     * @return: int id_raw
     */
    public static int getIdFromRaw(Context _context, String _name) {
        return _context.getResources().getIdentifier(_name, "raw", _context.getPackageName());
    }

    /*************************************************************
     * get ID mipmap;
     *
     * @return: int id_mipmap
     */
    public static int getIdFromMimap(Context _context, String _name) {
        return _context.getResources().getIdentifier(_name, "mipmap", _context.getPackageName());
    }


    /**
     * Resolves the dimension by name and converts it to whole pixels. An unknown name gives id 0,
     * which makes getDimensionPixelSize throw Resources.NotFoundException.
     */
    public static int getDimen(Context context, String _dimen) {
        int id_dimen = context.getResources().getIdentifier(_dimen, "dimen",
                context.getPackageName());
        return context.getResources().getDimensionPixelSize(id_dimen);
    }

    /*************************************************************
     * get ID menu;
     *
     * @return: int id_menu
     */
    public static int getIdMenu(Context _context, String _id_menu) {
        return _context.getResources().getIdentifier(_id_menu, "menu", _context.getPackageName());
    }


    /**************************************************************
     * get ID of dimen;
     *
     * @return: int id_dimen
     */
    public static int getDimenId(Context _context, String _id_dimen) {
        return _context.getResources().getIdentifier(_id_dimen, "dimen", _context.getPackageName());
    }

    /*****************************************************************
     * get ID drawable;
     *
     * @return: int id_drawable
     */
    public static int getIdDrawable(Context _context, String _id_drawable) {
        return _context.getResources().getIdentifier(_id_drawable, "drawable", _context.getPackageName());
    }

    /*****************************************************************
     * get ID string;
     *
     * @return: int id_string
     */
    public static int getIdString(Context _context, String _id_string) {
        return _context.getResources().getIdentifier(_id_string, "string", _context.getPackageName());
    }

    public static int getIdFromAnim(Context _context, String _id_anim) {
        return _context.getResources().getIdentifier(_id_anim, "anim", _context.getPackageName());
    }

    /**
     * Looks in the "raw" resource type, the same as getIdFromRaw, not in the assets folder.
     */
    public static int getIdFromAsset(Context _context, String _name) {
        return _context.getResources().getIdentifier(_name, "raw", _context.getPackageName());
    }

    public static void setFontForTextView(Context _context, TextView _textView) {
        // Reads the font from assets again on every call.
        Typeface type = Typeface.createFromAsset(_context.getAssets(), "newfonts/product-sans.ttf");
        _textView.setTypeface(type);
    }


    public static void setFontForButon(Context _context, Button _textView) {
        Typeface type = Typeface.createFromAsset(_context.getAssets(), "newfonts/product-sans.ttf");
        _textView.setTypeface(type);
    }

    public static boolean checkInstalled(String packetName, Context ctx) {
        PackageManager pm = ctx.getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes the false result.
            pm.getPackageInfo(packetName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    public static void gotoMarket(String packageName, Context ctx) {
        try {
            // Tries the market: scheme first. When no installed app handles it,
            // ActivityNotFoundException leads to the web URL for the same package. An exception
            // from that second call is not caught.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
