/*
 * Empty fragment with no view or behaviour beyond Fragment's defaults.
 */
package status.list;

import androidx.fragment.app.Fragment;

public class StatusFragment extends Fragment {
}
