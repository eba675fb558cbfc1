package com.fenratro.shared.metadata.presentation

public interface MetadataFormBinding
