/*
 * Single-method contract for code that hands out an androidx Fragment when asked.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    /**
     * 获取一个Fragment实例
     */
    public Fragment getFragment();
}
