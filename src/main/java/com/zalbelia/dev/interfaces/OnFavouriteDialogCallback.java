package com.zalbelia.dev.interfaces;

/*
 this interface used to perform some action after dialog dismiss
*/
public interface OnFavouriteDialogCallback {

   /**
    * Runs when the user confirms the favourite dialog.
    */
   void onOkButtonClick();

}
