/*
 * Shows a list of documents in a RecyclerView, one row per FileObject with a type icon, a favorite
 * icon, the name and the size. The constructor and updateList copy favorite flags onto the files
 * from the User records in Utils.dataFileRF, matching paths without regard to case, before any row
 * is bound. Tapping a row, or choosing open from the row's popup menu, stores the file in the
 * static sFileObject. It then either shows an ad, when MainActivity.isLoaded is set, or calls
 * openDocument, which picks a viewer from the file type. The share and information menu entries
 * hand the file to AppUtils.
 */
package com.sysafen.docx.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.User;
import com.sysafen.docx.ui.activity.ExcelFileActivity;
import com.sysafen.docx.ui.activity.MainActivity;
import com.sysafen.docx.ui.activity.OfficeViewActivity;
import com.sysafen.docx.ui.viewer.AppTextView;
import com.sysafen.docx.utils.AppUtils;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;

public class ListFileAdapter extends RecyclerView.Adapter<ListFileAdapter.ViewHolder> {

    /**
     * Replaced as a whole by updateList; its size is the row count reported to the RecyclerView.
     */
    private ArrayList<FileObject> array = new ArrayList<>();
    private Activity context;
    /**
     * Static, so it outlives any adapter instance; set on every open request, including those that
     * show an ad instead of calling openDocument here.
     */
    public static FileObject sFileObject;

    public ListFileAdapter(Activity context, ArrayList<FileObject> array) {
        this.context = context;
        this.array = array;
        // For each file, every User with an equal path (ignoring case) overwrites the favorite
        // flag, so the last match in dataFileRF wins. Files with no match keep the flag they
        // already had.
        for (FileObject fileObject : array) {
            for (User user : Utils.dataFileRF) {
                if (user.getPath().equalsIgnoreCase(fileObject.getPath())) {
                    fileObject.setFavorite(user.isFavorite());
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_list_files, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listeners created below capture this row's file; each bind installs new
        // listeners, so a recycled holder never opens the previous row's file.
        final FileObject fileObject = array.get(position);
        holder.rltItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sFileObject = fileObject;
                // When isLoaded is true, only the ad is shown and openDocument is not called from
                // this listener.
                if (MainActivity.isLoaded) {
                    AdsControl.getInstance().showAds(context);
                } else
                    openDocument(fileObject, context);
            }
        });
        // Both branches set an image, so a recycled holder never keeps the previous row's favorite
        // icon.
        if (fileObject.isFavorite()) {
            holder.imgFavoriteItem.setImageResource(R.drawable.ic_favorite_file);
        } else {
            holder.imgFavoriteItem.setImageResource(R.drawable.ic_unfavorite_file);
        }
        // Type names are matched without regard to case. Types other than these five show no icon,
        // also on a recycled row.
        String typeFile = fileObject.getType();
        if (typeFile.equalsIgnoreCase("DOCX")) {
            holder.imgThumbItem.setImageResource(R.drawable.ic_docx_file);
        } else if (typeFile.equalsIgnoreCase("PDF")) {
            holder.imgThumbItem.setImageResource(R.drawable.ic_pdf_file);
        } else if (typeFile.equalsIgnoreCase("XLS")) {
            holder.imgThumbItem.setImageResource(R.drawable.ic_excel_file);
        } else if (typeFile.equalsIgnoreCase("PPT")) {
            holder.imgThumbItem.setImageResource(R.drawable.ic_ppt_file);
        } else if (typeFile.equalsIgnoreCase("TXT")) {
            holder.imgThumbItem.setImageResource(R.drawable.ic_text_file);
        } else {
            holder.imgThumbItem.setImageDrawable(null);
        }
        // The favorite icon only shows a coming-soon toast and leaves the file's favorite state
        // unchanged.
        holder.imgFavoriteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, R.string.coming_soon, Toast.LENGTH_SHORT).show();
            }
        });
        holder.imgMoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.popup_funtion_file, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Menu ids not listed here do nothing, but the popup is still dismissed
                        // and the click reported as handled.
                        switch (menuItem.getItemId()) {
                            case R.id.funtion_open:
                                sFileObject = fileObject;
                                if (MainActivity.isLoaded) {
                                    AdsControl.getInstance().showAds(context);
                                } else
                                    openDocument(fileObject, context);
                                break;
                            case R.id.funtion_share_file:
                                AppUtils.shareFile(context, fileObject);
                                break;
                            case R.id.funtion_information:
                                AppUtils.showInformation(context, fileObject);
                                break;
                        }
                        popupMenu.dismiss();
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        holder.tvTitleItem.setText(array.get(position).getNameFile());
        holder.tvSizeItem.setText(getSizeFile(array.get(position).getSizeFile()));
    }

    /**
     * Routes by type, ignoring case: DOCX, PPT and TXT open OfficeViewActivity, PDF goes to
     * DocumentActivity.openFilePDF, and XLS opens ExcelFileActivity. Both intent branches pass the
     * path, type, size, title and last-modified time under the same extra keys. Any other type
     * starts nothing.
     */
    public static void openDocument(FileObject fileObject, Context context) {
        String typeFile = fileObject.getType();
        if (typeFile.equalsIgnoreCase("DOCX") || typeFile.equalsIgnoreCase("PPT") || typeFile.equalsIgnoreCase("TXT")) {
            Intent intent = new Intent(context, OfficeViewActivity.class);
            intent.putExtra("file_path", fileObject.getPath());
            intent.putExtra("file_type", typeFile);
            intent.putExtra("file_size", fileObject.getSizeFile());
            intent.putExtra("file_title", fileObject.getNameFile());
            intent.putExtra("file_last_modify", fileObject.getLastModify());
            context.startActivity(intent);
        } else if (typeFile.equalsIgnoreCase("PDF")) {
            DocumentActivity.openFilePDF(context, fileObject.getPath());
        } else if (typeFile.equalsIgnoreCase("XLS")) {
            Intent intent = new Intent(context, ExcelFileActivity.class);
            intent.putExtra("file_path", fileObject.getPath());
            intent.putExtra("file_type", typeFile);
            intent.putExtra("file_size", fileObject.getSizeFile());
            intent.putExtra("file_title", fileObject.getNameFile());
            intent.putExtra("file_last_modify", fileObject.getLastModify());
            context.startActivity(intent);
        }
        // Runs for every type, so the message goes to LogUtils.toast even when no viewer was
        // started.
        LogUtils.toast("click " + fileObject.getNameFile() + "__ type: " + typeFile, context);
    }

    /**
     * Acts only when the file is not yet a favorite: it switches the icon and inserts a User
     * record with the favorite flag true. A file that is already a favorite is left unchanged.
     */
    private void onClickFavorite(FileObject fileObject, ImageView imgFavorite) {
        if (fileObject.isFavorite()) {

        } else {
            imgFavorite.setImageResource(R.drawable.ic_favorite_file);
            FileViewModel.insert(new User(fileObject.getPath(), fileObject.getType(), fileObject.getNameFile(), true,
                    false, fileObject.getSizeFile(), fileObject.getLastModify()));
        }
    }

    /**
     * Divides by 1024 with integer division at most twice, so results are truncated and MB is the
     * largest unit. For example, 1023 gives "1023 B" and 1536 gives "1 KB". 5,000,000 first
     * becomes 4882 and then "4 MB".
     */
    private String getSizeFile(long sizeFileL) {
        String sizeFile = sizeFileL + " B";
        if (sizeFileL >= 1024) {
            sizeFileL = sizeFileL / 1024;
            sizeFile = sizeFileL + " KB";
            if (sizeFileL >= 1024) {
                sizeFileL = sizeFileL / 1024;
                sizeFile = sizeFileL + " MB";
            }
        }
        return sizeFile;
    }

    /**
     * Repeats the constructor's favorite merge on the new list. notifyDataSetChanged then rebinds
     * every row, since no per-item change is computed.
     */
    public void updateList(ArrayList<FileObject> files) {
        array = files;
        for (FileObject fileObject : array) {
            for (User user : Utils.dataFileRF) {
                if (user.getPath().equalsIgnoreCase(fileObject.getPath())) {
                    fileObject.setFavorite(user.isFavorite());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    /**
     * Looks up each row's views once per inflated layout, so binding does not search the view tree
     * every time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rltItemParent;
        public ImageView imgThumbItem;
        public AppTextView tvTitleItem;
        public AppTextView tvSizeItem;
        public ImageView imgFavoriteItem;
        public ImageView imgMoreItem;

        public ViewHolder(View itemView) {
            super(itemView);
            rltItemParent = itemView.findViewById(R.id.rlt_item_parent);
            imgThumbItem = itemView.findViewById(R.id.img_thumb_item);
            tvTitleItem = itemView.findViewById(R.id.tv_title_item);
            tvSizeItem = itemView.findViewById(R.id.tv_size_item);
            imgFavoriteItem = itemView.findViewById(R.id.img_favorite);
            imgMoreItem = itemView.findViewById(R.id.img_more);
        }
    }
}
