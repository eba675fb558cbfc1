/*
 * Declares SyncPayloadMapper, a memberless class that SyncPayloadLocalSourceImpl receives as a
 * constructor dependency.
 */
package com.fenratro.storage.mappers

class SyncPayloadMapper {
    
}
