package com.fenratro.shared.metadata.presentation

interface ConditionEvaluatorFactory
