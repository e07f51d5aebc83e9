package com.zalbelia.dev.adapter.models.globalsearchresponse.storeresponse;

/**
 * The stores group of a global search reply. Nothing reads its content, so no fields are mapped.
 */
public class Stores {

}
