/*
 * An empty ViewModel: the dialog creates it but reads nothing from it.
 */
package com.lanmevex.ui.update

import androidx.lifecycle.ViewModel

class UpdateAppDialogViewModel : ViewModel(){

}
