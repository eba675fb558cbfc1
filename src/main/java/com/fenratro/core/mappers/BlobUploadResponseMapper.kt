/*
 * Declares the BlobUploadResponseMapper class, which has no constructor parameters or members.
 */
package com.fenratro.core.mappers

class BlobUploadResponseMapper
