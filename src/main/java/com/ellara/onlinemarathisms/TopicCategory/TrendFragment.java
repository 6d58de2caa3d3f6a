/*
 * Empty fragment with no view or behaviour beyond Fragment's defaults.
 */
package com.ellara.onlinemarathisms.TopicCategory;

import androidx.fragment.app.Fragment;

public class TrendFragment extends Fragment {
}
