/*
 * Common supertype for the row view models, adding nothing to BaseViewModel.
 */
package com.welvidor.euro2016puzzle.ui.model.row;

import com.welvidor.euro2016puzzle.ui.model.BaseViewModel;

public class BaseRowViewModel extends BaseViewModel {
}
