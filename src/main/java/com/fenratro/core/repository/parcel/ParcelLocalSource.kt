package com.fenratro.core.repository.parcel

interface ParcelLocalSource {
}
