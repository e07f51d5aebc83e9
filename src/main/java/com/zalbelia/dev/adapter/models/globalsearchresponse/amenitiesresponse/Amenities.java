package com.zalbelia.dev.adapter.models.globalsearchresponse.amenitiesresponse;

/**
 * The amenities group of a global search reply. Nothing reads its content, so no fields are mapped.
 */
public class Amenities {

}
