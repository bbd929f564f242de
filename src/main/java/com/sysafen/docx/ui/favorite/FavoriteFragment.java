/*
 * Shows the user's favorite files as a vertical list, or a placeholder when there are none. When
 * the view is created, it inflates the layout, finds the list and placeholder, and starts a
 * FavoriteQuery. The query's QueryListener callback then builds a ListFileAdapter from the result
 * and chooses which of the two views is visible. The ViewModel's text is observed, but its handler
 * does nothing.
 */
package com.sysafen.docx.ui.favorite;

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
import com.sysafen.docx.data.query.FavoriteQuery;
import com.sysafen.docx.data.query.QueryListener;
import com.sysafen.docx.ui.adapter.ListFileAdapter;
import com.sysafen.docx.utils.LogUtils;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    private FavoriteViewModel favoriteViewModel;

    private RecyclerView rcvListFavorite;
    private RelativeLayout rltFavoriteNoFile;
    private ListFileAdapter favoriteFileAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance is
        // returned for as long as the fragment exists.
        favoriteViewModel =
                new ViewModelProvider(this).get(FavoriteViewModel.class);
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Must follow inflation, because initView looks its views up inside root and starts the
        // query.
        initView(root);
        favoriteViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

            }
        });
        return root;
    }

    private void initView(View view) {
        rcvListFavorite = view.findViewById(R.id.rcv_list_favorite);
        rltFavoriteNoFile = view.findViewById(R.id.rlt_favorite__nofile);
        // A LinearLayoutManager built from a context alone lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvListFavorite.setLayoutManager(linearLayoutManager);
        // The result arrives only through the listener, so the adapter and the visibility choice
        // exist only after onSucess runs.
        new FavoriteQuery(getActivity(), new QueryListener() {
            @Override
            public void onSucess(ArrayList<FileObject> mArrayList) {
                // A null result changes nothing, so the list and the placeholder keep whatever
                // visibility the layout gave them.
                if (mArrayList != null){
                    favoriteFileAdapter = new ListFileAdapter(getActivity(), mArrayList);
                    rcvListFavorite.setAdapter(favoriteFileAdapter);
                    // Exactly one of the two views ends up visible: 3 favorites show the list, 0
                    // show the placeholder.
                    if (mArrayList.size() > 0){
                        rltFavoriteNoFile.setVisibility(View.GONE);
                        rcvListFavorite.setVisibility(View.VISIBLE);
                    }else {
                        rltFavoriteNoFile.setVisibility(View.VISIBLE);
                        rcvListFavorite.setVisibility(View.GONE);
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
