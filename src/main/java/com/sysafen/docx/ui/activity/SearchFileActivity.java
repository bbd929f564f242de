/*
 * Lets the user search files with the text typed into a SearchView and view the results in a
 * sortable list. Each text change starts a SearchFileQuery, whose listener copies the result into
 * fileObjectArrayList (the same list the ListFileAdapter was built with), sorts it by the filter
 * saved in SharePre and refreshes the adapter. Lifting a finger on the filter icon opens a popup
 * menu. Each choice re-sorts that same list and saves the new filter, so later searches use it
 * too. A no-file placeholder and the list swap visibility depending on whether the last accepted
 * result was empty.
 */
package com.sysafen.docx.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.docx.R;
import com.sysafen.docx.ads.AdsControl;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.data.query.SearchFileQuery;
import com.sysafen.docx.data.save.SharePre;
import com.sysafen.docx.ui.adapter.ListFileAdapter;
import com.sysafen.docx.utils.AppUtils;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SearchFileActivity extends BaseAppCompatActivity {

    private ImageView imgActivitySearchFilter;
    private ImageView imgActivitySearchBack;
    private RelativeLayout rltSearchActivityNoFile;
    private SearchView svActivitySearchSearh;
    private RecyclerView rcvListSearch;
    /**
     * Shared with the adapter from initView and cleared and refilled in place on each accepted
     * result, so the adapter and setFilterSearch always work on one object.
     */
    private ArrayList<FileObject> fileObjectArrayList = new ArrayList<>();
    private ListFileAdapter searchFileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_file);
        initView();
    }

    private void initView() {
        imgActivitySearchBack = findViewById(R.id.img_activity_search__back);
        imgActivitySearchFilter = findViewById(R.id.img_activity_search__filter);
        rltSearchActivityNoFile = findViewById(R.id.rlt_search_activity__nofile);
        svActivitySearchSearh = findViewById(R.id.sv_activity_search_search);
        rcvListSearch = findViewById(R.id.rcv_list_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvListSearch.setLayoutManager(layoutManager);
        searchFileAdapter = new ListFileAdapter(this, fileObjectArrayList);
        rcvListSearch.setAdapter(searchFileAdapter);
        AdsControl.showBannerWithView(findViewById(R.id.card_view_native), this);
        // Until a non-empty result is accepted, only the no-file placeholder shows.
        rltSearchActivityNoFile.setVisibility(View.VISIBLE);
        rcvListSearch.setVisibility(View.GONE);
        svActivitySearchSearh.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; this screen
                // searches only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text starts no query and shows the placeholder, but keeps the old results
                // in the list until the next accepted result replaces them.
                if (!newText.equalsIgnoreCase("")) {
                    SearchFileQuery searchFileQuery = new SearchFileQuery(SearchFileActivity.this, new QueryListener() {
                        @Override
                        public void onSucess(ArrayList<FileObject> allFile) {
                            // A null result, or one for text no longer in the box, leaves the list
                            // and the visibility unchanged.
                            if (allFile != null && newText.equals(svActivitySearchSearh.getQuery().toString())) {
                                fileObjectArrayList.clear();
                                fileObjectArrayList.addAll(allFile);
                                // Sorts the fresh results by the saved filter before the adapter
                                // sees them; setFilterSearch also writes that same filter back to
                                // SharePre.
                                setFilterSearch(SharePre.getInstance(SearchFileActivity.this).getFilterFile());
                                searchFileAdapter.updateList(fileObjectArrayList);
                                // The placeholder shows for an empty result, e.g. zero matches,
                                // and the list for one or more.
                                if (allFile.size() > 0) {
                                    rltSearchActivityNoFile.setVisibility(View.GONE);
                                    rcvListSearch.setVisibility(View.VISIBLE);
                                } else {
                                    rltSearchActivityNoFile.setVisibility(View.VISIBLE);
                                    rcvListSearch.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
                    // The typed text is passed as the query's only argument.
                    searchFileQuery.execute(new String[]{newText});
                } else {
                    rltSearchActivityNoFile.setVisibility(View.VISIBLE);
                    rcvListSearch.setVisibility(View.GONE);
                }

                LogUtils.log("search text :" + newText);
                // Returning false lets the SearchView also apply its default handling of the
                // change.
                return false;
            }
        });
        imgActivitySearchBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.log("back activity search 2");
                finish();
                return true;
            }
        });
        // Opens once per touch, when the finger lifts; the gesture's other events are consumed.
        // Each choice re-sorts the current results.
        imgActivitySearchFilter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // The popup is anchored to the filter icon that received the touch.
                PopupMenu popupMenu = new PopupMenu(SearchFileActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.popup_filter_file, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // An unknown item id re-sorts nothing but still dismisses the menu.
                        if (menuItem.getItemId() == R.id.filter_by_a_z) {
                            setFilterSearch(AppUtils.A_Z);
                        } else if (menuItem.getItemId() == R.id.filter_by_z_a) {
                            setFilterSearch(AppUtils.Z_A);
                        } else if (menuItem.getItemId() == R.id.filter_by_date) {
                            setFilterSearch(AppUtils.DATE);
                        } else if (menuItem.getItemId() == R.id.filter_by_size) {
                            setFilterSearch(AppUtils.SIZE);
                        }
                        popupMenu.dismiss();
                        return true;
                    }
                });
                popupMenu.show();
                return true;
            }
        });
    }

    // 0: name A-Z, 1: name Z-A, 2: newest first, 3: largest first
    private void setFilterSearch(int filterFile) {
        // Sorts fileObjectArrayList in place, then saves the filter and refreshes the adapter.
        // Name orders ignore case. Date and size put the larger value first, e.g. sizes 10, 300,
        // 50 become 300, 50, 10. Any other value leaves the order unchanged, yet is still saved.
        if (filterFile == AppUtils.A_Z) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject fileObject, FileObject t1) {
                    return fileObject.getNameFile().compareToIgnoreCase(t1.getNameFile());
                }
            });
        } else if (filterFile == AppUtils.Z_A) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject fileObject, FileObject t1) {
                    return t1.getNameFile().compareToIgnoreCase(fileObject.getNameFile());
                }
            });
        } else if (filterFile == AppUtils.DATE) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject fileObject, FileObject t1) {
                    return Long.compare(t1.getLastModify(), fileObject.getLastModify());
                }
            });
        } else if (filterFile == AppUtils.SIZE) {
            Collections.sort(fileObjectArrayList, new Comparator<FileObject>() {
                @Override
                public int compare(FileObject fileObject, FileObject t1) {
                    return Long.compare(t1.getSizeFile(), fileObject.getSizeFile());
                }
            });
        }
        // Saving here makes a menu choice persist; when called from a search result, it rewrites
        // the value that was just read.
        SharePre.getInstance(this).setFilterFile(filterFile);
        searchFileAdapter.updateList(fileObjectArrayList);
    }

}
