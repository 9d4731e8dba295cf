/*
 * Gives the home screen access to the menu list repository. Inserts and deletes go straight to
 * OtherMenuRepository, and the LiveData list is fetched once at construction and handed to
 * observers.
 */
package com.welsarix.bts.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.welsarix.bts.data.local.db.model.OtherMenu
import com.welsarix.bts.data.local.db.repository.OtherMenuRepository

class OtherMenuViewModel(application: Application) : AndroidViewModel(application) {

    private val otherMenuRepository = OtherMenuRepository(application)
    /**
     * Read once here; the !! makes construction fail if the repository has no list.
     */
    private var otherMenus: LiveData<List<OtherMenu>> = otherMenuRepository.otherMenu!!

    fun insertOtherMenu(otherMenu: OtherMenu) {
        otherMenuRepository.insert(otherMenu)
    }

    fun deleteOtherMenu(otherMenu: OtherMenu) {
        otherMenuRepository.deleteOtherMenu(otherMenu)
    }

    fun getOtherMenu(): LiveData<List<OtherMenu>> = otherMenus

}
