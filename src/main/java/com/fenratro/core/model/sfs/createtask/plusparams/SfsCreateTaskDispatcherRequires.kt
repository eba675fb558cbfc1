package com.fenratro.core.model.sfs.createtask.plusparams

import java.io.Serializable

//Fields of all task's requires specify the role required to take an action.
data class SfsCreateTaskDispatcherRequires(val scan: Boolean?) : Serializable
