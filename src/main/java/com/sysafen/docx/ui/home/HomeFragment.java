/*
 * Builds the home screen. It shows per-type file counts taken from the shared Utils.arrayAllFile
 * list, with tiles that open ListFileActivity filtered by type, a search tile and a native ad
 * card. A swipe-to-refresh re-runs FileQuery, replaces the shared list's contents and recomputes
 * the counts. The counts read whatever the shared list holds when the view is built, so they
 * depend on that list being filled earlier.
 */
package com.sysafen.docx.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysafen.docx.R;
import com.sysafen.docx.ads.NativeAdmob;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.query.FileQuery;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.ui.activity.ListFileActivity;
import com.sysafen.docx.ui.activity.SearchFileActivity;
import com.sysafen.docx.ui.viewer.AppTextView;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;

    /**
     * Its refresh gesture triggers a full FileQuery rescan of the files.
     */
    private SwipeRefreshLayout srlHomeFragmentRefresh;
    /**
     * Six tiles each open the list screen with one filter key, and the search tile opens the
     * search screen.
     */
    private LinearLayout
            lnlHomeFragmentAllFiles,
            lnlHomeFragmentDocxFiles,
            lnlHomeFragmentPDFFiles,
            lnlHomeFragmentXLSFiles,
            lnlHomeFragmentPPTFiles,
            lnlHomeFragmentTXTFiles,
            lnlHomeFragmentSearchView;

    /**
     * Each label shows a type name followed by that type's count, and all six are rewritten on
     * every refresh.
     */
    private AppTextView
            tvHomeFragmentAllFiles,
            tvHomeFragmentDocxFiles,
            tvHomeFragmentPDFFiles,
            tvHomeFragmentXLSFiles,
            tvHomeFragmentPPTFiles,
            tvHomeFragmentTXTFiles;

    private NestedScrollView nsvHomeFragmentScroll;
    private RelativeLayout rltHomeFragmentNative;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so the same instance is returned while the
        // fragment exists.
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Finds the views, wires the listeners, loads the ad and fills the counts, all before the
        // root view is returned.
        initView(root);
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

            }
        });
        return root;
    }

    private void initView(View view) {
        srlHomeFragmentRefresh = view.findViewById(R.id.srl_home_fragment__refresh);
        nsvHomeFragmentScroll = view.findViewById(R.id.nsv_home_fragment__scroll);

        lnlHomeFragmentAllFiles = view.findViewById(R.id.lnl_home_fragment__all_files);
        lnlHomeFragmentDocxFiles = view.findViewById(R.id.lnl_home_fragment__docx_files);
        lnlHomeFragmentPDFFiles = view.findViewById(R.id.lnl_home_fragment__pdf_files);
        lnlHomeFragmentXLSFiles = view.findViewById(R.id.lnl_home_fragment__xls_files);
        lnlHomeFragmentPPTFiles = view.findViewById(R.id.lnl_home_fragment__ppt_files);
        lnlHomeFragmentTXTFiles = view.findViewById(R.id.lnl_home_fragment__txt_files);
        lnlHomeFragmentSearchView = view.findViewById(R.id.lnl_home_fragment__search_view);

        tvHomeFragmentAllFiles = view.findViewById(R.id.tv_home_fragment__all_files);
        tvHomeFragmentDocxFiles = view.findViewById(R.id.tv_home_fragment__docx_files);
        tvHomeFragmentPDFFiles = view.findViewById(R.id.tv_home_fragment__pdf_files);
        tvHomeFragmentXLSFiles = view.findViewById(R.id.tv_home_fragment__xls_files);
        tvHomeFragmentPPTFiles = view.findViewById(R.id.tv_home_fragment__ppt_files);
        tvHomeFragmentTXTFiles = view.findViewById(R.id.tv_home_fragment__txt_files);

        CardView cardNative = view.findViewById(R.id.card_view_native);
        // The ad is loaded into the card from the hosting activity, which getActivity returns
        // while the fragment is attached.
        NativeAdmob.initAdMob(getActivity(), cardNative);

        // Listeners are attached before the counts are filled. If the shared list is empty at this
        // point, every label reads (0) until a refresh succeeds.
        listener();
        setNumberForEachType();
    }

    private void setNumberForEachType() {

        // The "all" figure is the size of the shared list itself. The other five go through
        // Utils.getFileFromType with the same keys the tiles pass to ListFileActivity.
        int allFile = Utils.arrayAllFile.size();
        int docxFile = Utils.getFileFromType("DOCX").size();
        int pdfFile = Utils.getFileFromType("PDF").size();
        int xlsFile = Utils.getFileFromType("XLS").size();
        int pptFile = Utils.getFileFromType("PPT").size();
        int txtFile = Utils.getFileFromType("TXT").size();

        // Each label is the string resource plus the count in parentheses, for example the
        // all-files text followed by " (12)" when the shared list holds 12 entries.
        tvHomeFragmentAllFiles.setText(getResources().getString(R.string.all_files) + " (" + allFile + ")");
        tvHomeFragmentDocxFiles.setText(getResources().getString(R.string.docx_files) + " (" + docxFile + ")");
        tvHomeFragmentPDFFiles.setText(getResources().getString(R.string.pdf_files) + " (" + pdfFile + ")");
        tvHomeFragmentXLSFiles.setText(getResources().getString(R.string.xls_files) + " (" + xlsFile + ")");
        tvHomeFragmentPPTFiles.setText(getResources().getString(R.string.ppt_files) + " (" + pptFile + ")");
        tvHomeFragmentTXTFiles.setText(getResources().getString(R.string.txt_files) + " (" + txtFile + ")");
    }

    private void listener() {
        srlHomeFragmentRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the favorite and recent queries, FileQuery is built without a context.
                new FileQuery(new QueryListener() {
                    @Override
                    public void onSucess(ArrayList<FileObject> mArrayList) {
                        // A null result leaves the shared list and the counts untouched. Otherwise
                        // clear then addAll replaces the contents in place, so any code holding
                        // the same list reference sees the new files.
                        if (mArrayList != null){
                            Utils.arrayAllFile.clear();
                            Utils.arrayAllFile.addAll(mArrayList);
                            setNumberForEachType();
                        }
                        // Stops the refresh spinner whether or not the result was null.
                        srlHomeFragmentRefresh.setRefreshing(false);
                    }

                    // Errors are ignored, so the shared list and the labels keep their previous
                    // values.
                    @Override
                    public void onError(String error) {
                    }
                }).execute();
            }
        });

        lnlHomeFragmentAllFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ALL" is the key for the unfiltered list, alongside the five type keys used
                // below.
                onClickFilter("ALL");
            }
        });

        lnlHomeFragmentDocxFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter("DOCX");
            }
        });

        lnlHomeFragmentPDFFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter("PDF");
            }
        });

        lnlHomeFragmentXLSFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter("XLS");
            }
        });

        lnlHomeFragmentPPTFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter("PPT");
            }
        });

        lnlHomeFragmentTXTFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFilter("TXT");
            }
        });

        lnlHomeFragmentSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens without extras, unlike the type tiles.
                startActivity(new Intent(getActivity(), SearchFileActivity.class));
            }
        });
    }

    /**
     * The type travels under the extra key "TYPE", so ListFileActivity must read that exact key to
     * apply the filter.
     */
    private void onClickFilter(String type){
        Intent intent = new Intent(getActivity(), ListFileActivity.class);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }
}
