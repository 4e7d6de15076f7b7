package com.evtetec.model.entity

import com.evtetec.model.EntityRepository

/**
 * A repository for topics
 *
 */
interface TopicRepository : EntityRepository
