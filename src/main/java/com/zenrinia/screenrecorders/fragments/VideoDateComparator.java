/*
 * Orders files newest first by lastModified, so a file modified at 2000 ms sorts before one at
 * 1000 ms. Elements that aren't File throw ClassCastException.
 */
package com.zenrinia.screenrecorders.fragments;

import java.io.File;
import java.util.Comparator;

class VideoDateComparator implements Comparator {
    final HomeFragment fragment;

    VideoDateComparator(HomeFragment fragment) {
        this.fragment=fragment;
    }

        public int compareModified(File f1, File f2) {
            return Long.compare(f2.lastModified(), f1.lastModified());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareModified((File) o1, (File) o2);
        }
    }
