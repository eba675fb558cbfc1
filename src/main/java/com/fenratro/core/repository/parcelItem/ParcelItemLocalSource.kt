package com.fenratro.core.repository.parcelItem

interface ParcelItemLocalSource {
}
