package com.fenratro.core.sync

interface SyncPayloadLocalSource {

}
