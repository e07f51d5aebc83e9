package com.zalbelia.dev.adapter.models.request;

/**
 * A DeleteUserRequest is the request object for the Delete User API; it carries no fields.
 *
 */
public class DeleteUserRequest {
}
