/*
 * Shows the fixed article-detail layout, reading no arguments and binding no data; the instance is
 * retained across configuration changes.
 */
package uae.arn.radio.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uae.arn.radio.R;

public class ArticleDetailFragment extends Fragment {
    public static final String TAG = ArticleDetailFragment.class.getSimpleName();


    public ArticleDetailFragment() {
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_detail, container, false);
    }


    /**
     * The bundle is empty because onCreateView reads nothing from it.
     */
    public static ArticleDetailFragment newInstance() {
        Bundle args = new Bundle();
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
