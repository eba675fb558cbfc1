package com.fenratro.core.usecase

interface AddImageToClearUseCase {

}
