/*
 * Shows recently used files, newest first, or a placeholder when there are none. When the view is
 * built, it mirrors FileViewModel.getAllWords into the shared Utils.dataFileRF list. Separately,
 * it runs a RecentQuerry whose QueryListener callback sorts the result, builds a ListFileAdapter
 * and chooses between the list and the placeholder. The code sets no order between the LiveData
 * delivery and the query result.
 */
package com.sysafen.docx.ui.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.docx.R;
import com.sysafen.docx.data.object.FileObject;
import com.sysafen.docx.data.object.Utils;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.data.query.RecentQuerry;
import com.sysafen.docx.data.save.FileViewModel;
import com.sysafen.docx.ui.adapter.ListFileAdapter;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RecentFragment extends Fragment {

    private RecentViewModel recentViewModel;

    private RecyclerView rcvListRecent;
    private RelativeLayout rltRecentNoFile;
    private ListFileAdapter recentAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so the same instance is returned while the
        // fragment exists.
        recentViewModel =
                new ViewModelProvider(this).get(RecentViewModel.class);
        View root = inflater.inflate(R.layout.fragment_recent, container, false);
        initView(root);
        recentViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

            }
        });
        return root;
    }

    private void initView(View view) {
        rcvListRecent = view.findViewById(R.id.rcv_list_recent);
        rltRecentNoFile = view.findViewById(R.id.rlt_recent__nofile);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A LinearLayoutManager built from a context alone lays items out vertically.
        rcvListRecent.setLayoutManager(linearLayoutManager);

        // Every change from getAllWords replaces the whole content of the shared Utils.dataFileRF
        // rather than merging into it. The observer is bound to this fragment's view, so it goes
        // when the view does.
        FileViewModel.getAllWords().observe(getViewLifecycleOwner(), list -> {
            Utils.dataFileRF.clear();
            Utils.dataFileRF.addAll(list);
            // Logs once for each LiveData delivery, which shows how often the shared list gets
            // rebuilt.
            LogUtils.log("vao may lan nao");
        });

        // Runs independently of the getAllWords observer above, and its result is not read from
        // Utils.dataFileRF.
        new RecentQuerry(getActivity(), new QueryListener() {
            @Override
            public void onSucess(ArrayList<FileObject> mArrayList) {
                if (mArrayList != null){
                    // Most recently modified first
                    Collections.sort(mArrayList, new Comparator<FileObject>() {
                        @Override
                        public int compare(FileObject obj1, FileObject obj2) {
                            // Passing obj2 first gives descending order: lastModify values 200 and
                            // 100 put the 200 file first. Long.compare avoids the overflow that
                            // subtracting two longs and casting to int could cause.
                            return Long.compare(obj2.getLastModify(), obj1.getLastModify());
                        }
                    });

                    // A fresh adapter is built on each successful query instead of updating an
                    // existing one.
                    recentAdapter = new ListFileAdapter(getActivity(), mArrayList);
                    rcvListRecent.setAdapter(recentAdapter);
                    // Exactly one view ends up visible, and a null result changes neither.
                    if (mArrayList.size() > 0){
                        rltRecentNoFile.setVisibility(View.GONE);
                        rcvListRecent.setVisibility(View.VISIBLE);
                    }else {
                        rltRecentNoFile.setVisibility(View.VISIBLE);
                        rcvListRecent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged, and the screen keeps its layout state.
                LogUtils.log(error);
            }
        }).execute();
    }
}
