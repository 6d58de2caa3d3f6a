/*
 * Empty fragment with no view or behaviour beyond Fragment's defaults.
 */
package com.ellara.onlinemarathisms.VideoFragment;

import androidx.fragment.app.Fragment;

public class VideoListFragment extends Fragment {
}
