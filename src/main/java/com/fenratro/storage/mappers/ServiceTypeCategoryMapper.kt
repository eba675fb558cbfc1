package com.fenratro.storage.mappers

/**
 * Has no members, so an instance carries no state or behaviour.
 */
class ServiceTypeCategoryMapper {

}
