package com.obvavel.widget;

/**
 * Near-expiry notice for a returned product: the one-button tip dialog showing the product's
 * description or the default near_effective_tips text.
 */
public class NearEffectiveDialogFragment extends OneButtonTipsDialog {
}
