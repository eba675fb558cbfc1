package com.fenratro.core.sync

interface Syncer  {

}
