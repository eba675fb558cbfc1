package com.fenratro.core.repository.user

/**
 * Has no members, so this type offers callers no operations.
 */
interface UserLocalSource
