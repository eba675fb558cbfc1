package com.fenratro.mobile.feature.rounds.preparation.refuse

/**
 * Declares no members; OnCreateCallback takes the implementation type to reach its view model.
 */
internal interface RefuseToWorkOnItemScreenHelper
