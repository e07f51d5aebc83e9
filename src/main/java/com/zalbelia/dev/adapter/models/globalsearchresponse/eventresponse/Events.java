package com.zalbelia.dev.adapter.models.globalsearchresponse.eventresponse;

/**
 * The events group of a global search reply. Nothing reads its content, so no fields are mapped.
 */
public class Events {

}
