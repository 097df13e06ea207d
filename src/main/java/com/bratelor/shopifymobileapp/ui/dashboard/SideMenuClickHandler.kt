/*
 * Passes every side menu click, with the clicked item and its position, to the dashboard
 * activity's side menu handler.
 */
package com.bratelor.shopifymobileapp.ui.dashboard

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppBottomMenuItem

/** Handle event for side menu click . */
internal class SideMenuClickHandler(private val activity: DashboardActivity) : (AppBottomMenuItem, Int) -> Unit {
    override fun invoke(menu: AppBottomMenuItem, menuPosition: Int) = activity.onClickSideMenu(menu, menuPosition)
}
