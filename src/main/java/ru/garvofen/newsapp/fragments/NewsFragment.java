/*
 * A page for one category, with the category id stored in its arguments so that it survives the
 * fragment being recreated; its view is the fragment_news layout.
 */
package ru.garvofen.newsapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.garvofen.newsapp.R;

/**
 * The page of one category, whose id it keeps in its arguments.
 */
public class NewsFragment extends Fragment {

    /**
     * Build the fragment through this method, not the constructor, so that catId is in the
     * arguments.
     */
    public static NewsFragment newInstance(String catId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("catId", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, because the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_news, container, false);
    }
}
