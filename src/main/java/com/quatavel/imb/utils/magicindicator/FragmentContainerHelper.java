/*
 * Moves a MagicIndicator straight to a page, for example on a tab click, by sending the selection
 * and then a zero-offset scroll.
 */
package com.quatavel.imb.utils.magicindicator;

/**
 * Moves a MagicIndicator to a page without a pager event (selects the tab and places the line).
 */
public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex);
        // Offset 0 at the selected index places the indicator exactly under that tab.
        magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
