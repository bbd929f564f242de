/*
 * Shows the files of one requested type in a sortable list, with an empty-state panel when nothing
 * matches. onCreate reads the "TYPE" extra and passes it to initData and then to initView.
 * initData fills the shared fileObjectArrayList. initView wraps that same list in the adapter,
 * sets the title and filter menu, and reapplies the sort order saved in SharePre. Every sort goes
 * through sortFileByFilter, which reorders the list in place, stores the chosen order and tells
 * the adapter to refresh.
 */
package com.sysafen.docx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.adapter.ListFileAdapter;
import com.sysafen.docx.ui.viewer.AppTextView;
import com.sysafen.docx.utils.AppUtils;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListFileActivity extends BaseAppCompatActivity {

    private RecyclerView rcvListItem;
    private ListFileAdapter listFileAdapter;
    /**
     * Owned by the activity and handed to ListFileAdapter; sorting reorders this list in place and
     * then passes it back through updateList.
     */
    private ArrayList<FileObject> fileObjectArrayList = new ArrayList<>();
    private ImageView imgListActivityBack, imgListActivityFilter;
    private AppTextView tvListActivityTitle;
    private RelativeLayout rltListActivityNoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_files);
        // The extra must be non-null, because initView calls equalsIgnoreCase on it;
        // Utils.getFileFromType also receives this same value.
        String typeFile = getIntent().getStringExtra("TYPE");
        // initData must run first: initView builds the adapter over the filled list and picks the
        // empty or list view from its size.
        initData(typeFile);
        initView(typeFile);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsControl.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsControl.onResume(this);
    }

    private void initView(String typeFile) {
        rcvListItem = findViewById(R.id.rcv_list_item);
        imgListActivityBack = findViewById(R.id.img_list_activity__back);
        tvListActivityTitle = findViewById(R.id.tv_list_activity__title);
        imgListActivityFilter = findViewById(R.id.img_list_activity__filter);
        rltListActivityNoFile = findViewById(R.id.rlt_list_activity__nofile);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcvListItem.setLayoutManager(linearLayoutManager);

        listFileAdapter = new ListFileAdapter(ListFileActivity.this, fileObjectArrayList);
        rcvListItem.setAdapter(listFileAdapter);
        AdsControl.showBannerWithView(findViewById(R.id.card_view_native), ListFileActivity.this);

        imgListActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Matching ignores case, so "pdf" and "PDF" both give the PDF title; any other value
        // leaves the title blank.
        String titleToolbar = typeFile.equalsIgnoreCase("ALL") ? getResources().getString(R.string.all_files) :
                typeFile.equalsIgnoreCase("DOCX") ? getResources().getString(R.string.docx_files) :
                        typeFile.equalsIgnoreCase("PDF") ? getResources().getString(R.string.pdf_files) :
                                typeFile.equalsIgnoreCase("XLS") ? getResources().getString(R.string.xls_files) :
                                        typeFile.equalsIgnoreCase("PPT") ? getResources().getString(R.string.ppt_files) :
                                                typeFile.equalsIgnoreCase("TXT") ? getResources().getString(R.string.txt_files) : "";
        this.tvListActivityTitle.setText(titleToolbar);

        imgListActivityFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(ListFileActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_filter_file, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(android.view.MenuItem item) {
                        int id = item.getItemId();
                        // 0: A-Z, 1: Z-A, 2: date, 3: size
                        if (id == R.id.filter_by_a_z) {
                            sortFileByFilter(AppUtils.A_Z);
                        } else if (id == R.id.filter_by_z_a) {
                            sortFileByFilter(AppUtils.Z_A);
                        } else if (id == R.id.filter_by_date) {
                            sortFileByFilter(AppUtils.DATE);
                        } else if (id == R.id.filter_by_size) {
                            sortFileByFilter(AppUtils.SIZE);
                        }
                        // Returning true marks the click as handled; the chosen order is already
                        // saved by sortFileByFilter.
                        popupMenu.dismiss();
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // Sorting never changes the list size, so checking here, before the saved order is
        // applied, gives the same result as checking afterwards.
        if (fileObjectArrayList.size() > 0) {
            rltListActivityNoFile.setVisibility(View.GONE);
            rcvListItem.setVisibility(View.VISIBLE);
        } else {
            rltListActivityNoFile.setVisibility(View.VISIBLE);
            rcvListItem.setVisibility(View.GONE);
        }
        // Reapplies the last order the user picked, so the list opens in that order; this must
        // come after the adapter is set because sortFileByFilter calls listFileAdapter.updateList.
        int itemMenuClick = SharePre.getInstance(this).getFilterFile();
        sortFileByFilter(itemMenuClick);

    }

    /**
     * Sorts fileObjectArrayList in place with the comparator for the given mode, saves the mode
     * and pushes the list to the adapter. If the value matches no mode, the order is left as it
     * is, but the value is still saved and the adapter is still refreshed.
     */
    private void sortFileByFilter(int type) {
        if (type == AppUtils.A_Z) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                public int compare(FileObject o1, FileObject o2) {
                    return o1.getNameFile().compareToIgnoreCase(o2.getNameFile());
                }
            });
        } else if (type == AppUtils.Z_A) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                public int compare(FileObject o1, FileObject o2) {
                    // Swapping o1 and o2 reverses the A-Z order, again ignoring case, so "beta"
                    // comes before "Alpha".
                    return o2.getNameFile().compareToIgnoreCase(o1.getNameFile());
                }
            });
        } else if (type == AppUtils.DATE) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject myObject, FileObject myOtherObject) {
                    // Newest first: with lastModify values 100, 300 and 200 the order becomes 300,
                    // 200, 100.
                    return Long.compare(myOtherObject.getLastModify(), myObject.getLastModify());
                }
            });
        } else if (type == AppUtils.SIZE) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                public int compare(FileObject o1, FileObject o2) {
                    // Largest first: sizes 10, 300 and 50 become 300, 50, 10.
                    return Long.compare(o2.getSizeFile(), o1.getSizeFile());
                }
            });
        }
        // Saved on every call, including the restore in initView, so the stored mode always
        // matches the order last applied.
        SharePre.getInstance(this).setFilterFile(type);
        listFileAdapter.updateList(fileObjectArrayList);
    }

    private void initData(String typeFile) {
        fileObjectArrayList.clear();
        // This local list shadows the field, so the field is named through this. on the next line;
        // clear() above empties the field, so a repeated call does not duplicate entries.
        ArrayList<FileObject> fileObjectArrayList = com.sysafen.docx.data.object.Utils.getFileFromType(typeFile);
        this.fileObjectArrayList.addAll(fileObjectArrayList);
        // The observer is tied to this activity's lifecycle. Each emission replaces the contents
        // of the static Utils.dataFileRF list with the latest rows; it does not touch the list
        // shown here.
        FileViewModel.getAllWords().observe(this, words -> {
            com.sysafen.docx.data.object.Utils.dataFileRF.clear();
            com.sysafen.docx.data.object.Utils.dataFileRF.addAll(words);
            LogUtils.log("vao may lan nao");
        });
    }
}
