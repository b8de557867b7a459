/*
 * Home screen listing the recordings and screenshots saved in MainActivity.folderPath.
 * onCreateView inflates the layout and either hides or wires the premium bar. It then calls
 * loadVideos to fill the videos list from disk and refreshView to show either the empty view or a
 * new VideoListAdapter over that list. The delete flow calls the same two methods again, so both
 * depend on host being set in onAttach and on the views created here.
 */
package com.zenrinia.screenrecorders.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinia.screenrecorders.AppConfig;
import com.zenrinia.screenrecorders.MainActivity;
import com.zenrinia.screenrecorders.adapters.VideoListAdapter;
import com.zenrinia.screenrecorders.base.BaseFragment;
import com.zenrinia.screenrecorders.models.MediaType;
import com.zenrinia.screenrecorders.models.VideoItem;
import com.rec.screen.pro.recorder.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class HomeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Kept across calls: loadVideos only appends and skips paths already present, so files still
     * on disk are never listed twice.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();

    public static HomeFragment newInstance(Object... args) {
        return new HomeFragment();
    }

    void loadVideos() {
        File folder = new File(MainActivity.folderPath);
        File[] videoList = null;
        if (folder.exists() && folder.isDirectory()) {
            videoList = folder.listFiles();
        }
        // Sorted newest first by modification time; a single file needs no sort.
        if (videoList != null && videoList.length > 1) {
            Arrays.sort(videoList, new VideoDateComparator(this));
        }
        if (videoList != null) {
            for (File file : videoList) {
                try {
                    if (file != null && file.exists() && !file.isDirectory() && !containsPath(file.getCanonicalPath())) {
                        // Only .mp4 files become videos and only .png files become images;
                        // anything else in the folder is skipped. The size label is in kilobytes
                        // to two decimals, so 2048 bytes gives "(2.00K)".
                        if (file.getCanonicalPath().endsWith(".mp4")) {
                            videos.add(new VideoItem(MediaType.VIDEO, file.getCanonicalPath(), file.getName(), host.getVideoThumbnail(file.getCanonicalPath()), "(" + String.format("%.2f", file.length() / 1024f) + "K)"));
                        } else if (file.getCanonicalPath().endsWith(".png")) {
                            videos.add(new VideoItem(MediaType.IMAGE, file.getCanonicalPath(), file.getName(), host.getImageThumbnail(file.getCanonicalPath()), "(" + String.format("%.2f", file.length() / 1024f) + "K)"));
                        }
                    }
                } catch (IOException e) {
                    // A file whose canonical path can't be resolved is skipped, and the rest of
                    // the folder still loads.
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, so it must run after
     * onCreateView has set rootView and recyclerView.
     */
    final void refreshView() {
        if (videos.size() <= 0) {
            rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.empty).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            VideoListAdapter adapter = new VideoListAdapter(getActivity(), videos);
            adapter.setListener(new VideoDeleteOptionListener(this));
            adapter.setHost(host);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Linear scan comparing canonical paths with equals.
     */
    private boolean containsPath(String path) {
        boolean exists = false;
        for (VideoItem item : videos) {
            if (item.getPath().equals(path)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.home_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        View premiumBar = rootView.findViewById(R.id.premium_bar);
        // Premium users get no bar. Free users get the buy button and the whole bar, which both
        // open the host's purchase dialog.
        if (AppConfig.premium) {
            premiumBar.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.buy_button).setOnClickListener(new HomeBuyClickListener(this));
            premiumBar.setOnClickListener(new HomeProClickListener(this));
        }
        loadVideos();
        refreshView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
