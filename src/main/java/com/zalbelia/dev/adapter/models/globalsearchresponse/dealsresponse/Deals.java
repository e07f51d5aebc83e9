package com.zalbelia.dev.adapter.models.globalsearchresponse.dealsresponse;

/**
 * The deals group of a global search reply. Nothing reads its content, so no fields are mapped.
 */
public class Deals {

}
