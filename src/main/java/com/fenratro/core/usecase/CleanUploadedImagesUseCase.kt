package com.fenratro.core.usecase

interface CleanUploadedImagesUseCase {

}
